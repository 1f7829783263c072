import com.telvetor.vantage.communicator.TreeDataDigester;

/**
 * Reads a tree-node reply and prints the nodes it holds. With no argument it reads
 * customerInfo.xml from the working directory.
 */
public class TreeExample {

	public static void main(String[] args) {

		TreeDataDigester.getInstance().xml2CollectionTest(args.length > 0 ? args[0] : null);
	}
}
