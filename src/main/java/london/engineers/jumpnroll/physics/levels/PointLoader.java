/*
 * Reads named points from an XML asset through PointHandler. The handler writes straight into
 * points, replacing the list at the document start and appending one SlidePoint per "point"
 * element.
 */
package london.engineers.jumpnroll.physics.levels;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class PointLoader {

    private Context context;

    /**
     * Package-private so PointHandler can swap and fill it. Each load installs a new list, so a
     * list returned earlier keeps its old contents.
     */
    List<SlidePoint> points = new ArrayList<SlidePoint>();

    public PointLoader(Context context){
        super();
        this.context = context;
    }

    public List<SlidePoint> getPoints() {
        return points;
    }

    public void loadPoints(String file){

        //Create a new SAXParserFactory
        SAXParserFactory fm = SAXParserFactory.newInstance();

        try {
            //Try to create a new SAXParser
            SAXParser sp = fm.newSAXParser();
            PointHandler handler = new PointHandler(this);

            InputStream in = context.getAssets().open(file);
            try {
                sp.parse(in, handler);
            } finally {
                in.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
