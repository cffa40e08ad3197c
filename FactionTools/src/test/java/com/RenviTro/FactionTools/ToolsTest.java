package com.RenviTro.FactionTools;

import static com.RenviTro.FactionTools.TestServer.lines;
import static com.RenviTro.FactionTools.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ToolsTest {
    @BeforeAll
    static void start() throws Exception {
        TestServer.start(null);
    }

    /** miner joins anew, with every tool permission, and holds the tool in slot 0. */
    private static void holding(String tool) {
        run("join miner FactionTools.Trench.3x3 FactionTools.Trench.5x5 FactionTools.Tray.5x5 FactionTools.Tray.7x7", "tools gui give " + tool + " miner");
    }

    @Test
    void trenchBreaksCubeButBlacklist() {
        holding("trench 3x3");
        // At y 1 the 3x3 cube spans y 0 to 2; the nine BEDROCK blocks at y 0 stay, leaving 18
        // STONE.
        assertEquals(lines("[miner] broke 18 blocks: STONE 18"), run("break miner 100 1 100"));
        holding("trench 5x5");
        assertEquals(lines("[miner] broke 100 blocks: GRASS 25, DIRT 75"), run("break miner 200 62 200"));
    }

    @Test
    void trayBreaksWhitelistBetweenMinYAndMaxY() {
        holding("tray 5x5");
        assertEquals(lines("[miner] broke 75 blocks: DIRT 75"), run("break miner 300 61 300"));
        holding("tray 7x7");
        assertEquals(lines("[miner] broke 147 blocks: DIRT 147"), run("break miner 400 61 400"));
    }

    @Test
    void claimedChunksAndProtectedBoxesStay() {
        run("join owner", "claim owner 512 600", "protect 510 49 599 510 49 601");
        holding("trench 3x3");
        // Of the 27 STONE blocks, the nine at x 512 lie in the claimed chunk, and three at x 510 y
        // 49 are in the protected box: 27 - 12 = 15.
        assertEquals(lines("[miner] broke 15 blocks: STONE 15"), run("break miner 511 50 600"));
        holding("tray 7x7");
        // 147 DIRT minus the x 512 and 513 columns, 2 x 7 x 3 = 42, gives 105.
        assertEquals(lines("[miner] broke 105 blocks: DIRT 105"), run("break miner 510 61 600"));
    }

    @Test
    void withoutToolPermissionOrToolOnlyOneBlockBreaks() {
        run("join novice", "tools gui give trench 3x3 novice");
        assertEquals(lines("[novice] broke 1 blocks: STONE 1"), run("break novice 700 10 700"));
        // Slot 1 is empty, so novice then holds no tool.
        assertEquals(lines("[novice] broke 1 blocks: STONE 1"), run("hold novice 1", "break novice 800 10 800"));
    }
}
