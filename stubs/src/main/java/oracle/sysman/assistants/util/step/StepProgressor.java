// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step;

/**
 * Shows the progress of a run of steps (a window, or lines on stdout in silent mode). Steps report
 * their units through progress(); the host gives the step names and the total beforehand.
 */
public interface StepProgressor
{
    void setOperationName(String name);

    void setOperationMessage(String message);

    void setSteps(String[] steps);

    void setTotal(int total);

    void progressToNextStep(boolean error);

    void startProgressor();

    void endProgressor();

    void progress(int progressUnit);

    void setProgressDone(boolean done);
}
