// Stand-in for the analytics core's stored record (type 1 session, 2 page, 3 event, 4 crash); not the vendor's code.
package a.a.a.c.a;

public class EventRecord {
    public int type;
    public String content;
}
