// Stand-in for the FlexibleAdapter library's IHolder: an item holding a model object.
package eu.davidea.flexibleadapter.items;

public interface IHolder<M> {
    M getModel();
}
