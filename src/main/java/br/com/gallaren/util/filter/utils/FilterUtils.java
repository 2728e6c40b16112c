/*
 * Helpers around the element tree. convertToNode mirrors element children onto their tree nodes
 * and returns the top-level nodes; expandOpens then applies each top-level element's open flag
 * through the adapter; and the foreach pair walks the tree depth-first for flattening. It also
 * caches the spinner drawable and builds a sample tree of four groups. convertToNode must run
 * before the nodes reach the adapter, since elements do not link their children into nodes by
 * themselves.
 */
package br.com.gallaren.util.filter.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import br.com.gallaren.R;
import br.com.gallaren.com.components.IconAwesome;
import br.com.gallaren.util.filter.adapter.TreeAdapter;
import br.com.gallaren.util.filter.elements.CheckElement;
import br.com.gallaren.util.filter.elements.CheckableGroupElement;
import br.com.gallaren.util.filter.elements.Element;
import br.com.gallaren.util.filter.elements.GroupElement;

import com.amrdeveloper.treeview.TreeNode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class FilterUtils {
    /**
     * Created on first request and shared by all later callers.
     */
    private static Drawable SPINNER_DRAWABLE;

    /**
     * Returns the elements' own tree nodes, one per top-level element in list order; an empty list
     * yields an empty list.
     */
    public static List<TreeNode> convertToNode(List<Element> elements) {
        List<TreeNode> nodes = new ArrayList<>();
        // Each element's subtree is converted before its node is collected.
        for (Element element : elements) {
            convertToNode(element);
            nodes.add(element.getTreeNode());
        }
        return nodes;
    }

    public static void expandOpens(List<TreeNode> nodes, TreeAdapter treeAdapter) {
        // Only the given nodes are visited; nested nodes keep whatever expanded state they have.
        for (TreeNode node : nodes) {
            // Assumes every node value is an ItemAdapterArgs, as Element's constructor sets; any
            // other value throws on this cast.
            Element element = ((ItemAdapterArgs) node.getValue()).getElement();
            if (element.isOpen()) {
                // The flag is first set to the opposite of the wanted state, and then the adapter
                // is asked to expand or collapse; an open element thus goes from false into an
                // expandNode call.
                node.setExpanded(false);
                treeAdapter.expandNode(node);
            } else {
                node.setExpanded(true);
                treeAdapter.collapseNode(node);
            }
        }
    }

    private static void convertToNode(Element element) {
        TreeNode node = element.getTreeNode();
        // Clearing first means a second conversion of the same tree rebuilds the children instead
        // of appending them twice.
        node.getChildren().clear();
        if (element.hasChildren()) {
            for (int i = 0; i < element.childCount(); i++) {
                Element child = element.childAt(i);
                node.addChild(child.getTreeNode());
                // Recursion goes as deep as the element tree, rebuilding each level before
                // returning.
                convertToNode(child);
            }
        }
    }

    public static Drawable getSpinnerDrawable(Context context) {
        if (SPINNER_DRAWABLE == null) {
            // The context of the first call decides the drawable; later contexts are ignored.
            SPINNER_DRAWABLE = IconAwesome.Utils.INSTANCE.newDrawable(context, "triangle", R.color.black);
        }

        return SPINNER_DRAWABLE;
    }

    /**
     * Builds four top-level groups, each with an icon drawable: the first holds four checkable
     * subgroups and one check, and the others hold seven, five and five checks.
     */
    public static List<Element> getExampleElements(Context context) {
        List<Element> elements = new ArrayList<>();

        // Double-brace lists: each anonymous ArrayList subclass fills itself in its instance
        // initializer before the group constructor copies its items.
        elements.add(new GroupElement(IconAwesome.Utils.INSTANCE.newDrawable(context, "square-menu", R.color.newgray), "Departamentos", new ArrayList<Element>() {
            {
                add(new CheckableGroupElement("ACESSÓRIOS CABELO ADULTO", new ArrayList<Element>() {
                    {
                        add(new CheckElement("ACESSÓRIOS DE CABELO"));
                        add(new CheckElement("ELETROPORTÁTEIS"));
                        add(new CheckElement("ESCOVA E PENTE CABELO ADULTO"));
                    }
                }));
                add(new CheckElement("ALIMENTAÇÃO ESPECIAL"));
                add(new CheckableGroupElement("ADOÇANTES", new ArrayList<Element>() {
                    {
                        add(new CheckElement("CHÁS PARA PREPARO"));
                        add(new CheckElement("COMPLEMENTO ALIMENTAR"));
                        add(new CheckElement("EMAGRECEDORES E SHAKES"));
                        add(new CheckElement("FITOTERÁPICOS"));
                        add(new CheckElement("LEITE ESPECIAL"));
                        add(new CheckElement("LEITE INTEGRAL"));
                        add(new CheckElement("MEL E PRÓPOLIS"));
                        add(new CheckElement("SAUDABILIDADE"));
                    }
                }));
                add(new CheckableGroupElement("BANHO ADULTO", new ArrayList<Element>() {
                    {
                        add(new CheckElement("ACESSÓRIOS DE BANHO"));
                        add(new CheckElement("HASTE FLEXIVEL ADULTO"));
                        add(new CheckElement("SABONETE BARRA ADULTO"));
                        add(new CheckElement("SABONETE LÍQUIDO ADULTO"));
                        add(new CheckElement("SABONETES MEDICINAIS"));
                    }
                }));
                add(new CheckableGroupElement("BANHO INFANTIL", new ArrayList<Element>() {
                    {
                        add(new CheckElement("COLÔNIA INFANTIL"));
                        add(new CheckElement("GEL DE LIMPEZA BABY"));
                        add(new CheckElement("HASTE FLEXÍVEL INFANTIL"));
                        add(new CheckElement("LENÇO UMEDECIDO DE LIMPEZA BABY"));
                        add(new CheckElement("ÓLEO, LOÇÃO E CREME INFANTIL"));
                        add(new CheckElement("SABONETE INFANTIL"));
                        add(new CheckElement("TALCO INFANTIL"));
                    }
                }));
            }
        }));

        elements.add(new GroupElement(IconAwesome.Utils.INSTANCE.newDrawable(context, "square-dolar", R.color.newgray), "Dinâmicas", new ArrayList<Element>() {
            {
                add(new CheckElement("Regular"));
                add(new CheckElement("De/Por"));
                add(new CheckElement("Desconto Percentual"));
                add(new CheckElement("Oferta App/Site"));
                add(new CheckElement("Leve Mais Pague Menos"));
                add(new CheckElement("Fidelidade Stopper"));
                add(new CheckElement("Derma Club"));
            }
        }));

        elements.add(new GroupElement(IconAwesome.Utils.INSTANCE.newDrawable(context, "maximize", R.color.newgray), "Formatos", new ArrayList<Element>() {
            {
                add(new CheckElement("A4V"));
                add(new CheckElement("Etiqueta Destaque Oferta - (95x30mm)"));
                add(new CheckElement("Fidelidade Stopper - (350x150mm)"));
                add(new CheckElement("Solapas Grande - (100x297mm)"));
                add(new CheckElement("Solapas Pequena - (100x110mm)"));
            }
        }));

        elements.add(new GroupElement(IconAwesome.Utils.INSTANCE.newDrawable(context, "image", R.color.newgray), "Fundos", new ArrayList<Element>() {
            {
                add(new CheckElement("Exclusivo App e Site Drogamix"));
                add(new CheckElement("Neutro"));
                add(new CheckElement("Novidade pra Você Drogamix"));
                add(new CheckElement("Stopper CRM Drogamix"));
                add(new CheckElement("Superpromo Drogamix"));
            }
        }));

        return elements;
    }

    /**
     * Flattens the tree in pre-order: for a group holding a subgroup with two checks, followed by
     * one check, the result is group, subgroup, check, check, check.
     */
    public static List<Element> explodeInRoll(List<Element> elements) {
        List<Element> allFilterElementsInRoll = new ArrayList<>();
        foreach(elements, new Consumer<Element>() {
            @Override
            public void accept(Element element) {
                allFilterElementsInRoll.add(element);
            }
        });
        return allFilterElementsInRoll;
    }

    /**
     * Visits each top-level element, then all its descendants, before the next top-level element.
     */
    public static void foreach(List<Element> elements, Consumer<Element> consumer) {
        for (Element element : elements) {
            consumer.accept(element);
            foreach(element, consumer);
        }
    }

    /**
     * Visits only the descendants, not the element itself; a leaf makes no calls.
     */
    public static void foreach(Element element, Consumer<Element> consumer) {
        for (int i = 0; i < element.childCount(); i++) {
            Element child = element.childAt(i);
            consumer.accept(child);
            foreach(child, consumer);
        }
    }
}
