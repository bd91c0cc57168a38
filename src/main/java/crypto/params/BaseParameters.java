package crypto.params;

import keys.KeyParams;

public class BaseParameters
    extends KeyParams
{
    /**
     * Protected, so instances come only through subclasses; always passes false to KeyParams.
     */
    protected BaseParameters()
    {
        super(false);
    }
}
