/*
 * Declares the "wemc" mod id to the Forge loader through @Mod. The class itself has no members.
 */
package org.eldevex.generated.wemc_sAFyc;

import net.minecraftforge.fml.common.Mod;

@Mod("wemc")
public class Entrypoint_wemc {
}
