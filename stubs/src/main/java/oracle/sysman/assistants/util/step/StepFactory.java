// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step;

import java.lang.reflect.Constructor;
import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;

/**
 * Makes steps from their StepIDs by class name (a public no-argument constructor, or one taking
 * the StepID) and keeps each step, so that later calls for the same id (cancel, undo, a second
 * run) get the same object. Steps made elsewhere can be registered with setBasicStep.
 */
public class StepFactory
{
    private static final Hashtable<StepID, BasicStep> s_steps = new Hashtable<StepID, BasicStep>();

    public static synchronized BasicStep getBasicStep(StepID id)
    {
        BasicStep step = s_steps.get(id);
        if (step == null)
        {
            step = createStep(id);
            s_steps.put(id, step);
        }
        return step;
    }

    public static Step getStep(StepID id)
    {
        return (Step) getBasicStep(id);
    }

    public static synchronized void setBasicStep(StepID id, BasicStep step)
    {
        if (step == null)
            s_steps.remove(id);
        else
            s_steps.put(id, step);
    }

    private static BasicStep createStep(StepID id)
    {
        try
        {
            Class<?> c = Class.forName(id.getClassName());
            Constructor<?> ctor;
            try
            {
                ctor = c.getConstructor();
                return (BasicStep) ctor.newInstance();
            }
            catch (NoSuchMethodException e)
            {
                ctor = c.getConstructor(StepID.class);
                return (BasicStep) ctor.newInstance(id);
            }
        }
        catch (Exception e)
        {
            Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
            Trace.out("StepFactory: cannot make step " + id + " (" + id.getClassName() + "): " + cause);
            throw new StepCreationException("Cannot create step " + id + " of class " + id.getClassName(), cause);
        }
    }
}
