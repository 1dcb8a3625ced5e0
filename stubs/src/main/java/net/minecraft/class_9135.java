package net.minecraft;

/** Stand-in host for Minecraft's PacketCodecs: the var-int codec. */
public interface class_9135 {
    class_9139<class_2540, Integer> field_48550 = class_9139.method_56437(class_2540::method_10804, class_2540::method_10816);
}
