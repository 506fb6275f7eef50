/*
 * Does nothing: execute takes no arguments and its body is empty.
 */
package com.dorrenia.spirit.manipulation.procedures;

public class MouthCurseCountProcedure {
	public static void execute() {
	}
}
