package R;

/** Base of the character helper class (kotlin.text's Char helpers); it declares nothing. */
public class k_2 {
}
