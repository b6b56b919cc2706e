package london.engineers.jumpnroll.physics.levels;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Turns each point element into a SlidePoint and appends it to the loader's list.
 */
class PointHandler extends DefaultHandler {

    public boolean parsing = false;
    public boolean finished = false;
    final PointLoader loader;

    public PointHandler(PointLoader loader) {
        super();
        this.loader = loader;
    }

    /**
     * Read point data from attributes and add to the points list
     *
     * @param attributes Attributes for point
     */
    private void readPoint(Attributes attributes) {
        SlidePoint point;

        point = new SlidePoint();

        // slideNum must be an integer. A missing or fractional value throws and ends the parse.
        point.slideIndex = Integer.parseInt(attributes.getValue("slideNum"));
        point.localX = Float.parseFloat(attributes.getValue("x"));
        point.localY = Float.parseFloat(attributes.getValue("y"));

        // Each slide is offset by 7680 units along x
        point.worldX = Float.parseFloat(attributes.getValue("x")) + (point.slideIndex * 7680.0F);
        point.worldY = Float.parseFloat(attributes.getValue("y"));
        point.pointName = attributes.getValue("name");
		point.modifierName = attributes.getValue("behaviourModifierName");
        loader.points.add(point);


    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
        parsing = false;
        finished = true;
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        // Clearing here means loading a second file drops the points from the first one.
        loader.points = new ArrayList<SlidePoint>();
        parsing = true;
        finished = false;
    }

    /**
     * Start of new element. If the element is point read the data and add it to the list.
     * @param uri Namespace
     * @param localName Local name of element
     * @param qName XML element name
     * @param attributes Attributes of element
     * @throws SAXException If the default handler fails
     */
    @Override
    public void startElement(String uri, String localName,
                             String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);

        // Matching is case-insensitive on the qualified name, so POINT and Point are read too.
        // Other elements are ignored.
        if (qName.equalsIgnoreCase("point")){
            readPoint(attributes);
        }
    }
}
