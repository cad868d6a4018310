@file:JvmName("WindowInsetsKt")

package compose.calls

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.only

// Compose's `WindowInsets.only(WindowInsetsSides)` under its JVM name `only-bOOhFvg`, which Java
// can't spell; the sides come as an index from this package's WindowInsetsSides.

@JvmName("only_bOOhFvg")
fun only(insets: WindowInsets, sides: Int): WindowInsets = insets.only(WindowInsetsSides.sides[sides])
