package com.elvovel.client.module;

import com.elvovel.client.event.events.ChunkDataEvent;
import com.elvovel.client.event.events.RenderEvent;
import com.elvovel.client.modules.combat.AimAssist;
import com.elvovel.client.modules.combat.AnchorMacro;
import com.elvovel.client.modules.combat.AntiTrap;
import com.elvovel.client.modules.combat.ArmorAlert;
import com.elvovel.client.modules.combat.AutoArmor;
import com.elvovel.client.modules.combat.AutoDoubleHand;
import com.elvovel.client.modules.combat.AutoGapple;
import com.elvovel.client.modules.combat.AutoInvTotem;
import com.elvovel.client.modules.combat.AutoPot;
import com.elvovel.client.modules.combat.AutoTotem;
import com.elvovel.client.modules.combat.AxeSwap;
import com.elvovel.client.modules.combat.BreachSwap;
import com.elvovel.client.modules.combat.ClientCrystals;
import com.elvovel.client.modules.combat.Criticals;
import com.elvovel.client.modules.combat.CrystalMacro;
import com.elvovel.client.modules.combat.CrystalSwitch;
import com.elvovel.client.modules.combat.DoubleAnchorMacro;
import com.elvovel.client.modules.combat.Hitboxes;
import com.elvovel.client.modules.combat.HoverTotem;
import com.elvovel.client.modules.combat.JumpReset;
import com.elvovel.client.modules.combat.KeyPearl;
import com.elvovel.client.modules.combat.ObsidianSwitch;
import com.elvovel.client.modules.combat.PearlSwitch;
import com.elvovel.client.modules.combat.Reach;
import com.elvovel.client.modules.combat.SafeAnchor;
import com.elvovel.client.modules.combat.ShieldBreaker;
import com.elvovel.client.modules.combat.StunSlam;
import com.elvovel.client.modules.combat.SwordPlaceObsidian;
import com.elvovel.client.modules.combat.SwordSwap;
import com.elvovel.client.modules.combat.TapReset;
import com.elvovel.client.modules.combat.TriggerBot;
import com.elvovel.client.modules.combat.Velocity;
import com.elvovel.client.modules.combat.WindPearlMacro;
import com.elvovel.client.modules.combat.Wtap;
import com.elvovel.client.modules.donutsmp.FakePay;
import com.elvovel.client.modules.donutsmp.FakeScoreboard;
import com.elvovel.client.modules.misc.AntiBot;
import com.elvovel.client.modules.misc.AutoGG;
import com.elvovel.client.modules.misc.AutoLog;
import com.elvovel.client.modules.misc.AutoRespawn;
import com.elvovel.client.modules.misc.FakePlayer;
import com.elvovel.client.modules.misc.Notifications;
import com.elvovel.client.modules.misc.TimeChanger;
import com.elvovel.client.modules.movement.AutoFirework;
import com.elvovel.client.modules.movement.Eagle;
import com.elvovel.client.modules.movement.NoFall;
import com.elvovel.client.modules.movement.Scaffold;
import com.elvovel.client.modules.movement.Sprint;
import com.elvovel.client.modules.movement.Step;
import com.elvovel.client.modules.player.AutoEat;
import com.elvovel.client.modules.player.AutoReplenish;
import com.elvovel.client.modules.player.AutoTool;
import com.elvovel.client.modules.player.ChestSorter;
import com.elvovel.client.modules.player.ChestStealer;
import com.elvovel.client.modules.player.FastPlace;
import com.elvovel.client.modules.player.InventoryManager;
import com.elvovel.client.modules.player.NoBreakDelay;
import com.elvovel.client.modules.player.NoScrolling;
import com.elvovel.client.modules.render.BlockESP;
import com.elvovel.client.modules.render.BlockOutline;
import com.elvovel.client.modules.render.ChunkFinder;
import com.elvovel.client.modules.render.FullBright;
import com.elvovel.client.modules.render.GlowingEntities;
import com.elvovel.client.modules.render.HoleESP;
import com.elvovel.client.modules.render.ItemHighlight;
import com.elvovel.client.modules.render.Nametags;
import com.elvovel.client.modules.render.NoHurtCam;
import com.elvovel.client.modules.render.OutlineESP;
import com.elvovel.client.modules.render.PlayerESP;
import com.elvovel.client.modules.render.SpectatorSight;
import com.elvovel.client.modules.render.StashFinder;
import com.elvovel.client.modules.render.StorageESP;
import com.elvovel.client.modules.render.TotemChams;
import com.elvovel.client.modules.render.Tracers;
import com.elvovel.client.modules.render.Trajectories;
import com.elvovel.client.modules.render.Zoom;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_1297;
import net.minecraft.class_2338;

import org.lwjgl.glfw.GLFW;

public class ModuleManager {

    private final List<Module> modules = new ArrayList<>();
    private boolean attacking = false;

    public void init() {
        // Combat
        addModule(new AutoTotem());
        addModule(new Velocity());
        addModule(new Criticals());
        addModule(new ShieldBreaker());
        addModule(new TapReset());
        addModule(new JumpReset());
        addModule(new AutoArmor());
        addModule(new Hitboxes());
        addModule(new Reach());
        addModule(new AimAssist());
        addModule(new SwordSwap());
        addModule(new ArmorAlert());
        addModule(new AutoGapple());
        addModule(new AnchorMacro());
        addModule(new CrystalMacro());
        addModule(new BreachSwap());
        addModule(new SwordPlaceObsidian());
        addModule(new WindPearlMacro());
        addModule(new DoubleAnchorMacro());
        addModule(new AntiTrap());
        addModule(new AutoDoubleHand());
        addModule(new AutoInvTotem());
        addModule(new HoverTotem());
        addModule(new KeyPearl());
        addModule(new TriggerBot());
        addModule(new AutoPot());
        addModule(new Wtap());
        addModule(new SafeAnchor());
        addModule(new AxeSwap());
        addModule(new StunSlam());
        addModule(new ClientCrystals());
        addModule(new CrystalSwitch());
        addModule(new ObsidianSwitch());
        addModule(new PearlSwitch());

        // Render
        addModule(new PlayerESP());
        addModule(new StorageESP());
        addModule(new Tracers());
        addModule(new FullBright());
        addModule(new Nametags());
        addModule(new HoleESP());
        addModule(new BlockESP());
        addModule(new ChunkFinder());
        addModule(new StashFinder());
        addModule(new OutlineESP());
        addModule(new Trajectories());
        addModule(new BlockOutline());
        addModule(new GlowingEntities());
        addModule(new ItemHighlight());
        addModule(new NoHurtCam());
        addModule(new SpectatorSight());
        addModule(new TotemChams());
        addModule(new Zoom());

        // Movement
        addModule(new NoFall());
        addModule(new Sprint());
        addModule(new Step());
        addModule(new Scaffold());
        addModule(new AutoFirework());
        addModule(new Eagle());

        // Player
        addModule(new AutoEat());
        addModule(new ChestStealer());
        addModule(new InventoryManager());
        addModule(new FastPlace());
        addModule(new AutoTool());
        addModule(new AutoReplenish());
        addModule(new NoBreakDelay());
        addModule(new NoScrolling());
        addModule(new ChestSorter());

        // Misc
        addModule(new AntiBot());
        addModule(new AutoLog());
        addModule(new Notifications());
        addModule(new FakePlayer());
        addModule(new AutoRespawn());
        addModule(new AutoGG());
        addModule(new TimeChanger());

        // DonutSMP
        addModule(new FakePay());
        addModule(new FakeScoreboard());

        // Default keybinds
        Module sprint = getModuleByName("Sprint");
        if (sprint != null) sprint.setKey(GLFW.GLFW_KEY_G);
        Module fullbright = getModuleByName("Full Bright");
        if (fullbright != null) fullbright.setKey(GLFW.GLFW_KEY_H);
        Module autototem = getModuleByName("AutoTotem");
        if (autototem != null) autototem.setKey(GLFW.GLFW_KEY_V);
    }

    public void addModule(Module module) {
        modules.add(module);
    }

    public void tick() {
        for (Module module : modules) {
            if (module.isEnabled()) {
                module.onTick();
            }
        }
    }

    public void onRender(RenderEvent event) {
        for (Module module : modules) {
            if (module.isEnabled()) {
                module.onRender(event);
            }
        }
    }

    public void onChunkData(ChunkDataEvent event) {
        for (Module module : modules) {
            if (module.isEnabled()) {
                module.onChunkData(event);
            }
        }
    }

    public void onAttack(class_1297 target) {
        // An attack that a module makes from inside onAttack is not dispatched again
        if (attacking) return;
        attacking = true;
        for (Module module : modules) {
            if (module.isEnabled()) {
                module.onAttack(target);
            }
        }
        attacking = false;
    }

    public void onAttackBlock(class_2338 pos) {
        for (Module module : modules) {
            if (module.isEnabled()) {
                module.onAttackBlock(pos);
            }
        }
    }

    public List<Module> getModules() {
        return modules.stream()
                .sorted(Comparator.comparing(Module::getName))
                .collect(Collectors.toList());
    }

    public List<Module> getModulesByCategory(ModuleCategory category) {
        return modules.stream()
                .filter(m -> m.getCategory() == category)
                .sorted(Comparator.comparing(Module::getName))
                .collect(Collectors.toList());
    }

    public Module getModuleByName(String name) {
        return modules.stream()
                .filter(m -> m.getName().equalsIgnoreCase(name))
                .findFirst()
                .orElse(null);
    }

    public void enable(String name) {
        Module module = getModuleByName(name);
        if (module != null) module.enable();
    }

    public void disable(String name) {
        Module module = getModuleByName(name);
        if (module != null) module.disable();
    }

    public void toggle(String name) {
        Module module = getModuleByName(name);
        if (module != null) module.toggle();
    }

    public List<Module> getEnabledModules() {
        return modules.stream()
                .filter(Module::isEnabled)
                .sorted(Comparator.comparing(Module::getName))
                .collect(Collectors.toList());
    }
}
