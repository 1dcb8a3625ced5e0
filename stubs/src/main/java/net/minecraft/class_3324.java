package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

/** Stand-in host for Minecraft's PlayerManager: the players online. */
public class class_3324 {
    /**
     * Players join only by being added to this list directly, unlike Minecraft's, which adds them
     * on connect.
     */
    private final List<class_3222> players = new ArrayList<>();

    @Nullable
    public class_3222 method_14602(UUID uuid) {
        return players.stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public List<class_3222> getPlayerList() {
        return players;
    }
}
