package crypto.params;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class BaseParameters
    extends AsymmetricKeyParameter
{
    /**
     * Protected, so instances come only through subclasses; always passes false (a public key) to AsymmetricKeyParameter.
     */
    protected BaseParameters()
    {
        super(false);
    }
}
