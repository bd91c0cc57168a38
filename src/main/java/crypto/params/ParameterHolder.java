package crypto.params;

/**
 * Declares no members of its own beyond what CipherParameters requires (none).
 */
public class ParameterHolder
    implements org.bouncycastle.crypto.CipherParameters
{
    
}
