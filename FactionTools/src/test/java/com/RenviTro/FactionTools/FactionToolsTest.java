/*
 * Drives the plug-in through TestServer console lines and compares each run's printed output with
 * the expected lines. The class starts one server in start() and every test shares it, so each
 * test joins players under names that no other test uses. Together the tests cover the default
 * files, the menus built from trench.yml and tray.yml, the GUI menu and its clicks, the give
 * command's prompts, console use, plugin info and refusals.
 */
package com.RenviTro.FactionTools;

import static com.RenviTro.FactionTools.TestServer.FOOTER;
import static com.RenviTro.FactionTools.TestServer.HEADER;
import static com.RenviTro.FactionTools.TestServer.lines;
import static com.RenviTro.FactionTools.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FactionToolsTest {
    /**
     * ALL grants the command, the main menu and both sub-menus, but no FactionTools.Give node, so
     * tests add give nodes per tool.
     */
    private static final String ALL = "FactionTools.Command FactionTools.GUI.VIEW FactionTools.GUI.Trench FactionTools.GUI.Tray";
    private static final String NO_PERM = "You do not have permission to do that.";

    @BeforeAll
    static void start() throws Exception {
        // A null config keeps the default config.yml, so refusals here show NO_PERM with no node
        // after it, unlike DebugTest.
        TestServer.start(null);
    }

    @Test
    void enableWritesDefaultFilesAndBuildsTheirTools() {
        for (String file : new String[] {"lang.yml", "config.yml", "trench.yml", "tray.yml"}) {
            assertTrue(new File(TestServer.PLUGINS, "FactionTools/" + file).isFile(), file);
        }
        // The console holds every node, so a give command with no tool named lists both trench
        // sizes from the default trench.yml.
        assertEquals(lines("[console] " + HEADER, "[console] 3x3 - Select one of the below tools to give.",
                "[console] 5x5 - Select one of the below tools to give.", "[console] " + FOOTER), run("tools gui give trench"));
        assertEquals(lines("[console] " + HEADER, "[console] 5x5 - Select one of the below tools to give.",
                "[console] 7x7 - Select one of the below tools to give.", "[console] " + FOOTER), run("tools gui give tray"));
    }

    @Test
    void toolsOpensMainMenuWithPermittedSubMenus() {
        run("join ann FactionTools.Command FactionTools.GUI.VIEW FactionTools.GUI.Trench");
        // ann lacks the Tray view node: one refusal prints before the menu opens, and the menu
        // shows only the Trench icon, in slot 1.
        assertEquals(lines("[ann] " + NO_PERM, "[ann] opens \"Faction Tools\": 1=DIAMOND_PICKAXE \"[Trench Tools]\""), run("as ann tools"));
    }

    @Test
    void clickingIconOpensSubMenuAndClickingToolGivesIt() {
        // ben's only give node is Tray 7x7, so the Tray sub-menu shows just that tool, in slot 3,
        // and a second click on slot 3 gives it.
        run("join ben " + ALL + " FactionTools.Give.Tray.7x7", "as ben tools");
        assertEquals(lines("[ben] opens \"Tray Tools\": 3=GOLD_PICKAXE \"7x7 Tray Pickaxe\""), run("click ben 3"));
        assertEquals(lines("[ben] gets GOLD_PICKAXE \"7x7 Tray Pickaxe\""), run("click ben 3"));
        // cal clicks the tool in that menu without its give permission, as after the permission was taken away
        run("join cal " + ALL);
        Inventory menu = Bukkit.getPlayer("ben").getOpenInventory();
        // The click is fired by hand with cal as the clicker on ben's open menu, so the plug-in
        // must check the give permission again when the click happens.
        Bukkit.getServer().getPluginManager().callEvent(new InventoryClickEvent(menu, menu.getItem(3), Bukkit.getPlayer("cal")));
        assertEquals(lines("[cal] " + NO_PERM), run());
    }

    @Test
    void giveListsMenusToolsAndAsksForPlayer() {
        run("join dan " + ALL + " FactionTools.Give.Trench.3x3 FactionTools.Give.Trench.5x5 FactionTools.Give.Tray.5x5 FactionTools.Give.Tray.7x7", "join eli");
        assertEquals(lines("[dan] " + HEADER, "[dan] trench - Type to continue", "[dan] tray - Type to continue", "[dan] " + FOOTER), run("as dan tools give"));
        assertEquals(lines("[dan] " + HEADER, "[dan] 3x3 - Select one of the below tools to give.",
                "[dan] 5x5 - Select one of the below tools to give.", "[dan] " + FOOTER), run("as dan tools give trench"));
        // Naming the menu and tool but no player prompts with the {player} placeholder as it
        // stands.
        assertEquals(lines("[dan] " + HEADER, "[dan] {player} - Type the players name you want to give the tool to", "[dan] " + FOOTER),
                run("as dan tools give trench 3x3"));
        assertEquals(lines("[eli] gets DIAMOND_PICKAXE \"3x3 Trench Pickaxe\""), run("as dan tools give trench 3x3 eli"));
        assertEquals(lines("[dan] " + HEADER, "[dan] 5x5 - Select one of the below tools to give.",
                "[dan] 7x7 - Select one of the below tools to give.", "[dan] " + FOOTER), run("as dan tools give tray"));
        assertEquals(lines("[dan] " + HEADER, "[dan] {player} - Type the players name you want to give the tool to", "[dan] " + FOOTER),
                run("as dan tools give tray 7x7"));
        assertEquals(lines("[eli] gets GOLD_PICKAXE \"7x7 Tray Pickaxe\""), run("as dan tools give tray 7x7 eli"));
        // Giving to a player who never joined prints nothing, both as dan and from the console
        // through gui give.
        assertEquals("", run("as dan tools give tray 7x7 nobody", "as dan tools gui give trench 5x5 nobody"));
    }

    @Test
    void consoleListsUsageAndMenusAndGivesTools() {
        // The console gets the usage line, and its gui subcommand lists the menus as text.
        assertEquals(lines("[console] " + HEADER, "[console] gui - Opens the GUI for giving Trench Picks.", "[console] " + FOOTER), run("tools"));
        assertEquals(lines("[console] " + HEADER, "[console] trench - Type to continue", "[console] tray - Type to continue", "[console] " + FOOTER),
                run("tools gui"));
        run("join fay");
        assertEquals(lines("[fay] gets DIAMOND_PICKAXE \"5x5 Trench Pickaxe\""), run("tools gui give trench 5x5 fay"));
    }

    @Test
    void playerWithoutCommandPermissionGetsPluginInfo() {
        run("join gus");
        // gus lacks FactionTools.Command, so tools prints plugin info framed by HEADER at both
        // ends rather than by FOOTER.
        assertEquals(lines("[gus] " + HEADER, "[gus] This server is running FactionsTools", "[gus] Author: [RenviTro]", "[gus] Version: 1.0", "[gus] " + HEADER),
                run("as gus tools"));
    }

    @Test
    void refusalsWithoutPermissions() {
        run("join hal FactionTools.Command", "join ivy " + ALL, "join joe FactionTools.Command FactionTools.GUI.VIEW");
        assertEquals(lines("[hal] " + NO_PERM), run("as hal tools gui"));
        // hal has no view node, so the usage frame prints with no lines inside it.
        assertEquals(lines("[hal] " + HEADER, "[hal] " + FOOTER), run("as hal tools"));
        // ivy can see the menus but has no give node: the header prints, then the refusal, and no
        // footer follows.
        assertEquals(lines("[ivy] " + HEADER, "[ivy] " + NO_PERM), run("as ivy tools give trench"));
        assertEquals(lines("[ivy] " + NO_PERM), run("as ivy tools give trench 3x3 ivy"));
        // joe has neither sub-menu node, so each of the two menus is refused between the header
        // and the footer.
        assertEquals(lines("[joe] " + HEADER, "[joe] " + NO_PERM, "[joe] " + NO_PERM, "[joe] " + FOOTER), run("as joe tools give"));
    }
}
