/*
 * Prints three R resource ids as eight-digit hex.
 */
import rh.dw.sudokuworld.R;

/** A caller of R: prints the ids of a layout, a string and a styleable attribute. */
public class ResourceIds {
    public static void main(String[] args) {
        System.out.printf("R.layout.main               0x%08x%n", R.layout.main);
        System.out.printf("R.string.app_name           0x%08x%n", R.string.app_name);
        // KeypadButton_highlighted is an index, so the attribute id stored at that slot of the
        // array is printed.
        System.out.printf("KeypadButton_highlighted -> 0x%08x%n",
                R.styleable.KeypadButton[R.styleable.KeypadButton_highlighted]);
    }
}
