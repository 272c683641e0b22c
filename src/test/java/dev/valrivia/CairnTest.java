/*
 * Drives the mod end to end: play writes a server config and runs main, which logs one player's
 * death, cairn and recovery into session, and only then registers a CairnAccess provider that
 * follows refuse. All tests share the static server and these fields, so play must run first, and
 * the example test only checks what main already logged. Tests that need a player make a fresh one
 * through player(), spaced 100 blocks apart on x.
 */
package dev.valrivia;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import dev.valrivia.client.CairnMaterials;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundSetCarriedItemPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.*;

public class CairnTest {
    static MinecraftServer server;
    static ServerPlayer steve;
    /**
     * Each say line in order, compared by the example test to its expected log.
     */
    static final List<String> session = new ArrayList<>();
    /**
     * Players made so far; player() places the first at x 0, the next at x 100.
     */
    static int players;
    static Path dir;
    /**
     * While true, the provider registered in play refuses every recovery.
     */
    static boolean refuse;

    /**
     * With no argument the server folder is Path.of(""). The expected log reads 100 points as
     * level 7 + 0.43: levels 0 to 6 cost 7 + 9 + ... + 19 = 91 points, leaving 9 of the 21 that
     * level 7 needs.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : ""));
        steve = player("Steve");
        steve.getInventory().setItem(0, new ItemStack(Items.STONE, 64));
        steve.getInventory().setItem(40, new ItemStack(Items.BREAD, 5));
        steve.getInventory().selected = 4;
        steve.containerMenu.setCarried(new ItemStack(Items.BOOK));
        steve.inventoryMenu.slots.get(3).set(new ItemStack(Items.DIAMOND, 2));
        steve.giveExperiencePoints(100);
        show("Before death");
        steve.die();
        // Changed after death so the log can show recovery restoring slot 4.
        steve.getInventory().selected = 0;
        server.tickServer();
        show("After death");
        // Steve stood at (0.5, 64, 0.5), so the expected log gives 0, 64, 0.
        BlockPos at = steve.getLastDeathLocation().orElseThrow().pos();
        say("Last death location " + at.toShortString() + ", the cairn holds " + cairn(at).experience() + " XP points");
        List<String> drawn = new ArrayList<>(List.of("Drew"));
        // Logs each buffer's texture and shader name, then each vertex position. In the expected
        // log the third vertex, the one before the model's face, lies 0.9375 toward -x, the west
        // that player() faces.
        draw(cairn(at), type -> {
            drawn.add(type.texture() + " through " + type.shader().getName() + " at");
            return (x, y, z, color, u, v, overlay, light, nx, ny, nz) -> drawn.add(String.format(Locale.ROOT, "(%.4f, %.4f, %.4f)", x, y, z));
        });
        say(String.join(" ", drawn));
        steve.setPos(at.getX() + 1.5, 64, 0.5);
        click(steve, at);
        show("After the right-click");
        say("Shown: " + steve.messages);
    }

    static void say(String line) {
        session.add(line);
        System.out.println(line);
    }

    static void show(String when) {
        String items = "";
        for (int i = 0; i < 41; i++) items += steve.getInventory().getItem(i).isEmpty() ? "" : " [" + i + "] " + steve.getInventory().getItem(i);
        // The count covers every entity in the overworld.
        say(String.format(Locale.ROOT, "%s: level %d + %.2f, slot %d, %d on the ground;%s", when, steve.experienceLevel, steve.experienceProgress, steve.getInventory().selected, server.overworld().getAllEntities().size(), items));
    }

    /** A player facing west on a stone block at y 63. */
    static ServerPlayer player(String name) {
        int x = 100 * players++;
        server.overworld().setBlock(new BlockPos(x, 63, 0), Blocks.STONE.defaultBlockState(), 3);
        // nameUUIDFromBytes is deterministic, so one name always yields one UUID.
        ServerPlayer p = new ServerPlayer(server, server.overworld(), new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        p.setPos(x + 0.5, 64, 0.5);
        p.setYRot(90);
        return p;
    }

    /**
     * Acts as a bare-hand right-click on the top face at the block's centre.
     */
    static void click(ServerPlayer p, BlockPos pos) { p.level().getBlockState(pos).useWithoutItem(p.level(), p, new BlockHitResult(pos.getCenter(), Direction.UP, pos, false)); }
    static CairnEntity cairn(BlockPos pos) { return server.overworld().getBlockEntity(pos) instanceof CairnEntity c ? c : null; }

    /** Draws the client's copy of the cairn with the renderer the mod registered. */
    static void draw(CairnEntity cairn, MultiBufferSource buffers) {
        // Built only from the update packet's tag, as a client would receive it.
        CairnEntity copy = new CairnEntity(cairn.getBlockPos(), cairn.getBlockState());
        copy.loadWithComponents(cairn.getUpdatePacket().getTag(), null);
        ((BlockEntityRendererProvider<CairnEntity>) BlockEntityRenderers.PROVIDERS.get(ValriVia.ENTITY.get())).create(new BlockEntityRendererProvider.Context()).render(copy, 0, new PoseStack(), buffers, 0xF000F0, 0);
    }

    /**
     * The config asks for searchRadius 99, yet the loader test expects radius() to give 16. The
     * provider is registered after main returns, so main's recovery runs without it.
     */
    @BeforeAll
    static void play() throws Exception {
        dir = Files.createTempDirectory("server");
        Files.writeString(Files.createDirectories(dir.resolve("serverconfig")).resolve("echo_cairns-server.toml"), "upwardSearch = 100\nsearchRadius = 99\n");
        main(new String[] {dir.toString()});
        CairnAccess.register(new CairnAccess.Provider() {
            @Override public boolean recover(ServerPlayer p, CairnEntity c) { return !refuse; }
        });
    }

    @Test
    void loaderRegistersTheModAndTheServerLoadsItsConfig() {
        var tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ValriVia.id("main"));
        assertEquals(List.of(ValriVia.BLOCK.get(), ValriVia.ENTITY.get(), "Echo Cairns 1 minecraft:book []", 100, 16), List.of(BuiltInRegistries.BLOCK.get(ValriVia.id("echo_cairn")),
            BuiltInRegistries.BLOCK_ENTITY_TYPE.get(ValriVia.id("echo_cairn")), tab.getDisplayName().getString() + " " + tab.getIconItem() + " " + tab.getDisplayItems(), CairnConfig.upward(), CairnConfig.radius()));
    }

    @Test
    void theExampleDiesIntoACairnAndTakesEverySlotBack() {
        // Beyond the log, the cairn's upper half at (0, 65, 0) must be air after recovery. Menu
        // slot 3 must be emptied into slot 2, and the client must be told to select slot 4.
        assertEquals("""
            Before death: level 7 + 0.43, slot 4, 0 on the ground; [0] 64 minecraft:stone [40] 5 minecraft:bread
            After death: level 0 + 0.00, slot 0, 0 on the ground;
            Last death location 0, 64, 0, the cairn holds 100 XP points
            Drew minecraft:textures/entity/player/wide/steve.png through echo_cairns:greyscale at (0.5000, 1.4063, 0.5000) (0.5000, 0.0000, 0.5000) (-0.4375, 1.4063, 0.5000)
            After the right-click: level 7 + 0.43, slot 4, 0 on the ground; [0] 64 minecraft:stone [1] 1 minecraft:book [2] 2 minecraft:diamond [40] 5 minecraft:bread
            Shown: [Echo Cairn: 0, 64, 0 (minecraft:overworld)]""", String.join("\n", session));
        assertTrue(steve.connection.sent().contains(new ClientboundSetCarriedItemPacket(4)) && server.overworld().getBlockState(new BlockPos(0, 65, 0)).is(Blocks.AIR) && steve.inventoryMenu.slots.get(3).getItem().isEmpty());
    }

    static ServerPlayer dead(ServerPlayer p) {
        p.getInventory().setItem(3, new ItemStack(Items.DIAMOND, 3));
        p.getInventory().setItem(38, new ItemStack(Items.STONE, 1));
        p.giveExperiencePoints(9);
        p.die();
        return p;
    }

    @Test
    void leftoversWaitInATakeOnlyViewThatNobodyCanBreakAndThatSaves() {
        // The refused click leaves the ownership message at index 1. With all 36 main slots full
        // of bread, an upper-half click still recovers. The assert expects the diamonds back in
        // slot 3 and that slot's bread left as the cairn's item 0.
        ServerPlayer p = dead(player("Viewer"));
        BlockPos at = p.blockPosition();
        refuse = true;
        click(p, at);
        refuse = false;
        assertEquals("This Echo Cairn belongs to Viewer.", p.messages.get(1));
        for (int i = 0; i < 36; i++) p.getInventory().setItem(i, new ItemStack(Items.BREAD, 64));
        click(p, at.above());
        CairnEntity c = cairn(at), copy = new CairnEntity(at, c.getBlockState());
        assertEquals("3 minecraft:diamond 64 minecraft:bread", p.getInventory().getItem(3) + " " + c.item(0));
        // Neither half can be broken, even by its owner.
        assertFalse(p.gameMode.destroyBlock(at) || p.gameMode.destroyBlock(at.above()));
        copy.loadWithComponents(c.saveWithoutMetadata(null), null);
        assertEquals(c.item(0) + " " + p.getUUID() + " Viewer’s Echo Cairn true 90.0", copy.item(0) + " " + copy.owner() + " " + copy.getDisplayName().getString() + " " + copy.restored() + " " + copy.facing());
        // Clients receive only these three keys, with no items.
        assertEquals(Set.of("Profile", "OwnerName", "Facing"), c.getUpdateTag(null).getAllKeys());
        // Neither the second pickup on slot 0 nor the quick move of slot 54 may put anything into
        // the cairn: its slot stays empty and the 64 bread stay carried.
        p.containerMenu.clicked(0, 0, ClickType.PICKUP, p);
        p.containerMenu.clicked(0, 0, ClickType.PICKUP, p);
        p.containerMenu.clicked(54, 0, ClickType.QUICK_MOVE, p);
        assertTrue(c.item(0).isEmpty() && p.containerMenu.getCarried().getCount() == 64);
        // After one tick the emptied cairn is gone.
        server.tickServer();
        assertNull(cairn(at));
    }

    @Test
    void keepInventorySpectatorsAndOperators() throws Exception {
        var rules = server.overworld().getGameRules().on;
        rules.add(GameRules.RULE_KEEPINVENTORY);
        assertNull(cairn(dead(player("Keeper")).blockPosition()));
        rules.clear();
        ServerPlayer ghost = player("Ghost"), owner = dead(player("Owner")), op = player("Op");
        // Owner is marked only after dying, so its cairn exists; Ghost dies as a spectator and
        // leaves none.
        ghost.spectator = owner.spectator = true;
        assertNull(cairn(dead(ghost).blockPosition()));
        BlockPos at = owner.blockPosition();
        op.permissionLevel = 2;
        op.setPos(at.getX() + 1.5, 64, 0.5);
        click(owner, at);
        click(op, at);
        // The earlier file ends in a newline, so this key gets its own line, and building a new
        // server reloads the config. Before this, Owner's and Op's clicks each gave only the
        // ownership message.
        Files.writeString(dir.resolve("serverconfig/echo_cairns-server.toml"), "operatorRecovery = true", StandardOpenOption.APPEND);
        new MinecraftServer(dir);
        // Level 1 is refused again; at level 2 Op takes the items, so Op's slot 3 holds Owner's
        // diamonds.
        op.permissionLevel = 1;
        click(op, at);
        op.permissionLevel = 2;
        click(op, at);
        assertEquals("This Echo Cairn belongs to Owner.", owner.messages.get(1));
        assertEquals(Collections.nCopies(2, owner.messages.get(1)) + " 3 minecraft:diamond", op.messages + " " + op.getInventory().getItem(3));
    }

    @Test
    void pointsFollowTheGameLevels() {
        ServerPlayer p = player("Counter");
        p.experienceLevel = 17;
        // The game's total for level 17: 2.5·17² − 40.5·17 + 360 = 394.
        assertEquals(394, DeathCapture.points(p));
        p.experienceLevel = 32;
        // For level 32: 4.5·32² − 162.5·32 + 2220 = 1628.
        assertEquals(1628, DeathCapture.points(p));
    }

    @Test
    void nothingIsDrawnBeforeTheShaderOrTheProfileHasReachedTheClient() {
        CairnEntity cairn = cairn(dead(player("Statue")).blockPosition());
        var shader = CairnMaterials.shader;
        // With no shader, draw must request no buffer at all.
        CairnMaterials.shader = null;
        draw(cairn, type -> fail());
        CairnMaterials.shader = shader;
        // A fresh entity, with no profile loaded, also draws nothing.
        draw(new CairnEntity(cairn.getBlockPos(), cairn.getBlockState()), type -> fail());
    }
}
