/**
 * Robolectric's native graphics shows windows as visible, so chronometers tick.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package braveria.prematureejaculationcoach;

import org.robolectric.annotation.GraphicsMode;
