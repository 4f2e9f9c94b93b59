// Stand-in for Ice and Fire.
package com.github.alexthe666.iceandfire.world.gen;

public class WorldGenIceDragonCave extends WorldGenDragonCave { }
