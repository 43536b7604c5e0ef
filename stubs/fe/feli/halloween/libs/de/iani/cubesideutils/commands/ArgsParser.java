// Replacement, written from the plug-in's calls, for the command library it bundles: the words after a command's path.
package fe.feli.halloween.libs.de.iani.cubesideutils.commands;

public class ArgsParser {
    private final String[] args;
    private int index;

    public ArgsParser(String[] args, int index) {
        this.args = args;
        this.index = index;
    }

    public boolean hasNext() {
        return index < args.length;
    }

    public String next() {
        return args[index++];
    }

    public String getNext(String def) {
        return hasNext() ? next() : def;
    }

    public int remaining() {
        return args.length - index;
    }
}
