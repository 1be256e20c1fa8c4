package RenbeDor;

import java.util.ArrayList;

/**
 * The parameters assigned to a statement.
 */
public class ParameterList extends ArrayList<Parameter>
{
}
