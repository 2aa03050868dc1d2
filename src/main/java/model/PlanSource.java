package model;

/** What the plan repository is asked for: the destinations the plans are sold for. */
public enum PlanSource {
    /**
     * The constant's name is lower case, so name() returns "destinations" exactly as written.
     */
    destinations
}
