// Stand-in for Ice and Fire's ice dragon roost feature.
package com.github.alexthe666.iceandfire.world.gen;

public class WorldGenIceDragonRoosts extends WorldGenDragonRoosts { }
