package com.elvovel.client.modules.render;

import com.elvovel.client.CloudClient;
import com.elvovel.client.event.events.RenderEvent;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.ColorSetting;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.class_10142;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_4587;

import org.joml.Matrix4f;

/**
 * Chunk Finder — outlines the chunks that Stash Finder has flagged.
 */
public class ChunkFinder extends com.elvovel.client.module.Module {

    private final ColorSetting color = new ColorSetting("Color", "Highlight color", 255, 85, 0, 200);

    public ChunkFinder() {
        super("Chunk Finder", "Highlights chunks flagged by Stash Finder", ModuleCategory.RENDER);
        setting(color);
    }

    @Override
    public void onRender(RenderEvent event) {
        if (CloudClient.MC.field_1724 == null) return;
        if (!(CloudClient.moduleManager.getModuleByName("Stash Finder") instanceof StashFinder stashFinder)) return;
        List<StashFinder.StashChunk> stashes = stashFinder.getStashes();
        if (stashes.isEmpty()) return;

        class_4587 matrices = event.getMatrixStack();
        Matrix4f matrix = matrices.method_23760().method_23761();
        class_243 camera = CloudClient.MC.field_1773.method_19418().method_19326();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableDepthTest();
        RenderSystem.setShader(class_10142.field_53875);

        float r = color.getR() / 255f;
        float g = color.getG() / 255f;
        float b = color.getB() / 255f;
        float a = color.getA() / 255f;

        for (StashFinder.StashChunk stash : stashes) {
            StorageESP.drawOutline(matrix, stash.getBox(), camera, r, g, b, a);
        }

        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
    }
}
