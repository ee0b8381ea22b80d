/*
 * Groups WidgetRun objects along one orientation, tracking the first and last run, and estimates
 * the size a wrapping container needs, based on the first run. computeWrapSize checks whether the
 * container's h and i nodes appear in the l collections of the first run's h and i nodes. It then
 * measures distances with computeMax and computeMin, which walk dependency nodes recursively.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

import java.util.ArrayList;

public class WidgetRunGroup {
  public static int index = 0;
  public int position;
  public WidgetRun firstRun;
  public WidgetRun lastRun;
  public ArrayList<WidgetRun> runs;
  public int orientation;
  public boolean resolved;
  public int id;

  public WidgetRunGroup(WidgetRun run, int orientation) {
    this.position = 0;
    this.resolved = false;
    this.firstRun = null;
    this.lastRun = null;
    this.runs = new ArrayList<>();
    // index is a static counter shared by all groups; each constructor takes its current value as
    // the id and advances it.
    this.id = WidgetRunGroup.index++;
    // runs starts empty: the given run is held only as firstRun and lastRun, and add later appends
    // runs and moves lastRun.
    this.firstRun = run;
    this.lastRun = run;
    this.orientation = orientation;
  }

  public void add(WidgetRun run) {
    this.runs.add(run);
    this.lastRun = run;
  }

  public long computeWrapSize(androidx.constraintlayout.core.widgets.d container, int orientation) {
    long containerSize = 0L;
    WidgetRun firstWidgetRun = firstRun;
    // Only a first run that fits the orientation is measured. That means a ChainRun whose f equals
    // the orientation, an analyzer class c run for orientation 0, or an analyzer class d run
    // otherwise; anything else yields 0.
    if (firstWidgetRun instanceof ChainRun) {
      ChainRun chainRun = (ChainRun) firstWidgetRun;
      if (chainRun.f != orientation) {
        return 0L;
      }
    } else if (orientation == 0) {
      if (!(firstWidgetRun instanceof androidx.constraintlayout.core.widgets.analyzer.c)) {
        return 0;
      }
    } else if (!(firstWidgetRun instanceof androidx.constraintlayout.core.widgets.analyzer.d)) {
      return 0;
    }
    DependencyNode dependencyNodeStart =
        (orientation == 0) ? container.e_3.h : container.f_3.h;
    DependencyNode dependencyNodeEnd =
        (orientation == 0) ? container.e_3.i : container.f_3.i;
    boolean startWrapContent =
        firstRun.h.l.contains(dependencyNodeStart);
    boolean endWrapContent =
        firstRun.i.l.contains(dependencyNodeEnd);
    long wrapSize = firstRun.j();
    if (startWrapContent && endWrapContent) {
      long distanceToTopLeft =
          computeMax(this.firstRun.h, 0L);
      long distanceToBottomRight =
          computeMin(this.firstRun.i, 0L);

      // Example: distanceToTopLeft 120, wrapSize 100 and i.f -8 give startSide 20; since 20 is at
      // least 8, startSide becomes 12.
      long startSide = distanceToTopLeft - wrapSize;
      if (startSide >= -firstRun.i.f) {
        startSide += firstRun.i.f;
      }
      long endSide = -distanceToBottomRight - wrapSize - firstRun.h.f;
      if (endSide >= firstRun.h.f) {
        endSide -= firstRun.h.f;
      }
      float dimensionRatio = firstRun.b.o(orientation);
      long centeringBias = 0;
      // Only a positive value from b.o(orientation) produces a centeringBias. Otherwise it stays
      // 0, and both rounded parts of the total become 0.5 truncated to 0.
      if (dimensionRatio > 0) {
        centeringBias = (long) ((startSide / (1 - dimensionRatio)) + (endSide / dimensionRatio));
      }
      long totalContainerSize = (long) (0.5f + (centeringBias * dimensionRatio))
          + wrapSize
          + (long) (0.5f + (centeringBias * (1 - dimensionRatio)));

      containerSize = firstRun.h.f + totalContainerSize - firstRun.i.f;

    } else if (startWrapContent) {
      // Example: computeMax returning 50, with h.f 8 and wrapSize 100, gives max(50, 108) = 108.
      containerSize =
          Math.max(
              computeMax(this.firstRun.h, this.firstRun.h.f),
              this.firstRun.h.f + wrapSize);
    } else if (endWrapContent) {
      containerSize =
          Math.max(
              -computeMin(this.firstRun.i, this.firstRun.i.f),
              -this.firstRun.i.f + wrapSize);
    } else {
      // Example: h.f 8, j() 100 and i.f -8 give 8 + 100 + 8 = 116.
      containerSize =
          this.firstRun.h.f
              + firstRun.j()
              - this.firstRun.i.f;
    }
    return containerSize;
  }

  /**
   * Returns the smallest distance reachable from the node. Starting at distance, each
   * DependencyNode in k that is owned by another run is explored with its f added. When the node
   * is its run's i node, the run's h node at distance minus j(), and that value minus h.f, also
   * compete. A node owned by an analyzer class b run ends the walk.
   */
  public final long computeMin(DependencyNode dependencyNode, long distance) {
    WidgetRun run = dependencyNode.d;
    if (run instanceof androidx.constraintlayout.core.widgets.analyzer.b) {
      return distance;
    }
    long startDistance = distance;
    int count = dependencyNode.k.size();
    for (int i = 0; i < count; i++) {
      NodeDependency targetDependency = dependencyNode.k.get(i);
      if (targetDependency instanceof DependencyNode) {
        DependencyNode targetNode = (DependencyNode) targetDependency;
        if (targetNode.d != run) {
          startDistance =
              Math.min(startDistance, computeMin(targetNode, distance + targetNode.f));
        }
      }
    }
    if (dependencyNode == run.i) {
      long runSize = run.j();
      startDistance =
          Math.min(
              Math.min(startDistance, computeMin(run.h, distance - runSize)),
              distance - runSize - run.h.f);
    }
    return startDistance;
  }

  /**
   * Mirrors computeMin but takes maxima. From a run's h node, it also tries the run's i node at
   * distance plus j(), and that value minus i.f.
   */
  public final long computeMax(DependencyNode dependencyNode, long distance) {
    WidgetRun run = dependencyNode.d;
    if (run instanceof androidx.constraintlayout.core.widgets.analyzer.b) {
      return distance;
    }
    long endDistance = distance;
    int count = dependencyNode.k.size();
    for (int i = 0; i < count; i++) {
      NodeDependency targetDependency = dependencyNode.k.get(i);
      if (targetDependency instanceof DependencyNode) {
        DependencyNode nextNode = (DependencyNode) targetDependency;
        if (nextNode.d != run) {
          endDistance =
              Math.max(endDistance, computeMax(nextNode, distance + nextNode.f));
        }
      }
    }
    if (dependencyNode == run.h) {
      long runSize = run.j();
      endDistance =
          Math.max(
              Math.max(endDistance, computeMax(run.i, distance + runSize)),
              distance + runSize - run.i.f);
    }
    return endDistance;
  }
}
