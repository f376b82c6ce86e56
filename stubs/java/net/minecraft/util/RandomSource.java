// Stand-in for Minecraft's RandomSource: a seedable java.util.Random.
package net.minecraft.util;

import java.util.*;

public class RandomSource extends Random {
}
