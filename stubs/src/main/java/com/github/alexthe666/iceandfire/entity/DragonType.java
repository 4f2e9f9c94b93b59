// Stand-in for Ice and Fire's dragon kinds.
package com.github.alexthe666.iceandfire.entity;

public enum DragonType {
    FIRE, ICE, LIGHTNING
}
