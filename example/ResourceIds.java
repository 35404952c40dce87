import ir.norrera.alladin.R;

import java.util.Arrays;
import java.util.stream.Collectors;

/** Looks a resource up in R by type and name, as a caller names it, and prints its id. */
public class ResourceIds {
	public static void main(String[] args) throws IllegalAccessException {
		String resource = "R." + args[0] + "." + args[1];
		Object value;
		try {
			value = Class.forName(R.class.getName() + "$" + args[0]).getField(args[1]).get(null);
		} catch (ClassNotFoundException | NoSuchFieldException e) {
			System.out.println("No resource " + resource);
			System.exit(1);
			return;
		}
		if (value instanceof int[]) {
			System.out.println(resource + " = " + Arrays.stream((int[]) value)
					.mapToObj(ResourceIds::hex).collect(Collectors.joining(", ")));
		} else {
			System.out.println(resource + " = " + hex((Integer) value));
		}
	}

	private static String hex(int id) {
		return String.format("0x%08x", id);
	}
}
