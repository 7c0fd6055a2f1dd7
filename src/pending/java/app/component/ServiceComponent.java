package app.component;

/**
 * Has no members of its own; it only groups service interfaces.
 */
public abstract class ServiceComponent implements mo.d_2.a_2,
        po.a_2 {

}
