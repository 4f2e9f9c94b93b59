// Stand-in for Ice and Fire's fire dragon cave generator.
package com.github.alexthe666.iceandfire.world.gen;

public class WorldGenFireDragonCave extends WorldGenDragonCave { }
