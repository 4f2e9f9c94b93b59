// Stand-in for Mojang's player profile.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID getId, String getName) { }
