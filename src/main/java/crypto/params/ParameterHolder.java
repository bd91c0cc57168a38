package crypto.params;

/**
 * Declares no members of its own beyond what d_2 requires.
 */
public class ParameterHolder
    implements org.bouncycastle.crypto.d_2
{
    
}
