/*
 * Checks that when config.yml sets Debug to true, a refusal adds the missing permission node in
 * brackets after the usual message.
 */
package com.RenviTro.FactionTools;

import static com.RenviTro.FactionTools.TestServer.lines;
import static com.RenviTro.FactionTools.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DebugTest {
    @Test
    void debugPutsMissingPermissionInNoPermissionMessage() throws Exception {
        TestServer.start("Debug: true\n");
        assertEquals(lines("[kim] You do not have permission to do that. (FactionTools.GUI.VIEW)"), run("join kim FactionTools.Command", "as kim tools gui"));
    }
}
