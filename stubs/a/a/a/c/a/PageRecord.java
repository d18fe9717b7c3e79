// Stand-in for the analytics core's page timing record; not the vendor's code.
package a.a.a.c.a;

public class PageRecord {
    public String pageName;
    public long startTime;
    public long resumeTime;
    public long useTime;
}
