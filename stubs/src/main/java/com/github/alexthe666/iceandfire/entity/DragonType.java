// Stand-in for Ice and Fire.
package com.github.alexthe666.iceandfire.entity;

public enum DragonType {
    FIRE, ICE, LIGHTNING
}
