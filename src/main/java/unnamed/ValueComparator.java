/*
 * Compares two values in a mode fixed by the constructor: Rationals by how close each lies to the
 * target Rational, or solver variables by ascending id.
 */
package unnamed;

import android.util.Rational;

import androidx.constraintlayout.solver.PriorityGoalRow;
import androidx.constraintlayout.solver.SolverVariable;

import java.util.Comparator;

public class ValueComparator implements Comparator {
    public final int kind;
    public Object target;

    public ValueComparator(PriorityGoalRow row) {
        this.kind = 1;
        this.target = row;
    }

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        int i = this.kind;
        int result = 0;
        switch (i) {
            case 0: {
                Rational rational = (Rational) obj;
                Rational rational2 = (Rational) obj2;
                // Equal rationals return 0 without computing any distance.
                if (!rational.equals(rational2)) {
                    Float distance = Math.abs(rational.floatValue() - ((Rational) this.target).floatValue());
                    Float otherDistance = Math.abs(rational2.floatValue() - ((Rational) this.target).floatValue());
                    // signum turns the distance difference into -1, 0 or 1; with target 4/3 (about
                    // 1.333), 3/2 is 0.167 away and 16/9 is 0.444 away, so compare(16/9, 3/2)
                    // returns 1 and 3/2 sorts first.
                    result = (int) Math.signum(distance.floatValue() - otherDistance.floatValue());
                }
                return result;
            }
            default: {
                SolverVariable solverVariable = (SolverVariable) obj;
                SolverVariable solverVariable2 = (SolverVariable) obj2;
                // Smaller ids sort first.
                return solverVariable.id - solverVariable2.id;
            }
        }
    }

    public ValueComparator(Rational rational) {
        this.kind = 0;
        this.target = rational;
    }
}
