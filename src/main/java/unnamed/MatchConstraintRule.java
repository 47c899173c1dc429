/*
 * Positions a Guideline widget inside a constraint dependency graph. The constructor clears both
 * of the widget's runs and takes the guideline's orientation, and the cast means the widget must
 * be a Guideline. apply ties the run's start node to the parent's start or end node, using a fixed
 * offset or deferring to a percentage. update resolves a deferred start from the parent's value,
 * and applyToWidget copies the resolved value into mX or mY. apply must run before update, because
 * update reads the first target that apply added.
 */
package unnamed;

public class MatchConstraintRule extends WidgetRun {

    public MatchConstraintRule(ConstraintWidget widget) {
        super(widget);
        widget.horizontalRun.clear();
        widget.verticalRun.clear();
        orientation = ((Guideline) widget).mOrientation;
    }

    @Override
    public void update(Dependency dependency) {
        // update does nothing until start is marked readyToSolve, and once start is resolved it is
        // never resolved again.
        if (!this.start.readyToSolve) {
            return;
        }
        if (this.start.resolved) {
            return;
        }
        DependencyNode target = (DependencyNode)this.start.targets.get(0);
        Guideline guideline = (Guideline)this.widget;
        // This rounds the parent's value times the percent to the nearest int: a value of 101 and
        // a percent of 0.5 give (int)(0.5 + 50.5) = 51.
        int padding = (int)(0.5f + target.value * guideline.mRelativePercent);
        this.start.resolve(padding);
    }

    @Override
    public void apply() {
        Guideline guideline = (Guideline)this.widget;
        int padding = guideline.mRelativeBegin;
        int ePadding = guideline.mRelativeEnd;
        // orientation 1: the guideline is placed along the parent's horizontal run
        if (guideline.mOrientation == 1) {
            // A begin offset takes precedence over an end offset, and -1 marks either one as
            // unset.
            if (padding != -1) {
                this.start.targets.add(this.widget.mParent.horizontalRun.start);
                this.widget.mParent.horizontalRun.start.dependencies.add(this.start);
                this.start.margin = padding;
            } else if (ePadding != -1) {
                this.start.targets.add(this.widget.mParent.horizontalRun.end);
                this.widget.mParent.horizontalRun.end.dependencies.add(this.start);
                // The end offset is stored negated, so start is placed that many units back from
                // the parent's end node.
                start.margin = -ePadding;
            } else {
                // With neither offset set, start targets the parent's end node and is left for
                // update to resolve from mRelativePercent.
                start.delegateToWidgetRun = true;
                start.targets.add(this.widget.mParent.horizontalRun.end);
                this.widget.mParent.horizontalRun.end.dependencies.add(this.start);
            }
            // Both nodes of the guideline's own run are made to follow start, so they take the
            // position start resolves to.
            addDependency(this.widget.horizontalRun.start);
            addDependency(this.widget.horizontalRun.end);
        } else {
            if (padding != -1) {
                this.start.targets.add(this.widget.mParent.verticalRun.start);
                this.widget.mParent.verticalRun.start.dependencies.add(this.start);
                this.start.margin = padding;
            } else if (ePadding != -1) {
                this.start.targets.add(this.widget.mParent.verticalRun.end);
                this.widget.mParent.verticalRun.end.dependencies.add(this.start);
                start.margin = -ePadding;
            } else {
                start.delegateToWidgetRun = true;
                start.targets.add(this.widget.mParent.verticalRun.end);
                this.widget.mParent.verticalRun.end.dependencies.add(this.start);
            }
            addDependency(this.widget.verticalRun.start);
            addDependency(this.widget.verticalRun.end);
        }
    }

    @Override
    public void applyToWidget() {
        if (((Guideline)this.widget).mOrientation == 1) {
            // Orientation 1 writes the resolved position to mX, and any other orientation writes
            // it to mY.
            this.widget.mX = this.start.value;
        } else {
            this.widget.mY = this.start.value;
        }
    }

    @Override
    public void clear() {
        this.start.clear();
    }

    @Override
    public boolean supportsWrapComputation() {
        return false;
    }

    /**
     * The link runs both ways: node is added to start's dependents, and start is added to node's
     * targets, so node is updated once start resolves.
     */
    public final void addDependency(DependencyNode node) {
        this.start.dependencies.add(node);
        node.targets.add(this.start);
    }
}
