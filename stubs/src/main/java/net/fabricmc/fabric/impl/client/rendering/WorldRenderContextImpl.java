// Stand-in for Fabric API's WorldRenderContextImpl: the context the host builds for each world frame.
package net.fabricmc.fabric.impl.client.rendering;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_9779;

public record WorldRenderContextImpl(class_4184 camera, class_4587 matrixStack, class_9779 tickCounter)
        implements WorldRenderContext {
}
