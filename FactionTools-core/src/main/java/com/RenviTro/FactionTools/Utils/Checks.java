/*
 * Declares an empty class in the Utils package that has no members.
 */
package com.RenviTro.FactionTools.Utils;

public class Checks {
}
