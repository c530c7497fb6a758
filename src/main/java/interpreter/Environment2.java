package interpreter;

/**
 * The view binding of R.layout.fragmentinnohistory: parent is the root ConstraintLayout (also
 * root), evaluator is clNoHistory, variables is imgNoHistory and constants is rcvHistory.
 */
public final class Environment2 {
    public Object root;
    public Object parent;
    public Object evaluator;
    public Object variables;
    public Object constants;

    public Environment2(Object parent, Object evaluator, Object variables, Object constants) {
        this.root = parent;
        this.parent = parent;
        this.evaluator = evaluator;
        this.variables = variables;
        this.constants = constants;
    }
}
