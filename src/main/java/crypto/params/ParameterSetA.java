/*
 * Declares a subclass of BaseParameters that adds no members.
 */
package crypto.params;

public class ParameterSetA
    extends BaseParameters
{
    

}
