// Stand-in for Ice and Fire's ice dragon cave generator.
package com.github.alexthe666.iceandfire.world.gen;

public class WorldGenIceDragonCave extends WorldGenDragonCave { }
