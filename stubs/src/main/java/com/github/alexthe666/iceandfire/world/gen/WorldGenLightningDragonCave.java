// Stand-in for Ice and Fire's lightning dragon cave generator.
package com.github.alexthe666.iceandfire.world.gen;

public class WorldGenLightningDragonCave extends WorldGenDragonCave { }
