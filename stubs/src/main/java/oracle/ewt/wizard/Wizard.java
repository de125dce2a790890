/*
 * Stand-in for the vendor's UI toolkit, built on Swing: the standard wizard.
 */
package oracle.ewt.wizard;

/**
 * The standard wizard: pages with Back, Next, Finish, Cancel and Help buttons, all provided by
 * BaseWizard.
 */
public class Wizard extends BaseWizard
{
}
