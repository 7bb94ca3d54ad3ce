/*
 * g_2's button callbacks receive one of these.
 */
package d.b.a;

/**
 * Stand-in for a material dialog library's button names: the button that was pressed.
 */
public enum b_2 {
    POSITIVE, NEGATIVE
}
