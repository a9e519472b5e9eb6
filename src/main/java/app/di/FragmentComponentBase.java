package app.di;

/**
 * Dagger Hilt component contracts for fragment-level injection.
 */
public abstract class FragmentComponentBase implements u6.d, w6.e_2.b_2, z6.a_2
{
}
