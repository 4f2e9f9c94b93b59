// Stand-in for Ice and Fire's lightning dragon roost feature.
package com.github.alexthe666.iceandfire.world.gen;

public class WorldGenLightningDragonRoosts extends WorldGenDragonRoosts { }
