/*
 * Declares a store of float values keyed by SolverVariable and also reachable by index, used with
 * ArrayRow. Implementations supply all storage, including what the removeFromDefinition flags do.
 */
package unnamed;

import androidx.constraintlayout.solver.ArrayRow;
import androidx.constraintlayout.solver.SolverVariable;

public interface VariableStore {
    float getValueAt(int index);

    float getValue(SolverVariable variable);

    boolean hasVariable(SolverVariable variable);

    void clear();

    float removeValue(SolverVariable variable, boolean removeFromDefinition);

    SolverVariable getVariableAt(int index);

    void putValue(SolverVariable variable, float value, boolean removeFromDefinition);

    float getRowValue(ArrayRow row, boolean definition);

    void setConstant(float value);

    void updateValue(SolverVariable variable, float value);

    void invert();

    int getSize();
}
