// Stand-in for Ice and Fire's fire dragon roost feature.
package com.github.alexthe666.iceandfire.world.gen;

public class WorldGenFireDragonRoosts extends WorldGenDragonRoosts { }
