package NFCeProcessos;

import NFUtil.Servidores;

import java.io.*;
import java.nio.file.*;
import java.security.KeyStore;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

import javax.xml.XMLConstants;
import javax.xml.crypto.dsig.*;
import javax.xml.crypto.dsig.dom.*;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.*;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;
import javax.xml.xpath.*;

import org.w3c.dom.*;
import org.xml.sax.*;
import org.xml.sax.helpers.DefaultHandler;

/** Replacement, written for this project, of the outside NFC-e library: signing, validation and files, shared. */
public class NFCeDocumento {

    static final String NS = "http://www.portalfiscal.inf.br/nfe";
    private String msg;

    public String getMsg() {
        return msg;
    }

    /** Messages in Portuguese, one per line, without "cvc-...: " and the facet lines that the element's line repeats. */
    public List<String> validar(String caminho) {
        List<String> erros = new ArrayList<>();
        try {
            Validator validador = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
                    .newSchema(NFCeDocumento.class.getResource("/nfe.xsd")).newValidator();
            validador.setProperty("http://apache.org/xml/properties/locale", new Locale("pt", "BR"));
            validador.setErrorHandler(new DefaultHandler() {
                @Override
                public void error(SAXParseException ex) {
                    erros.add(ex.getMessage());
                }
            });
            validador.validate(new StreamSource(new File(caminho)));
        } catch (Exception ex) {
            erros.add(ex.getMessage());
        }
        if (erros.isEmpty()) {
            return List.of("1", "Válido");
        }
        StringBuilder mensagens = new StringBuilder();
        for (String erro : erros) {
            if (!erro.matches("cvc-\\w+-valid\\b.*")) {
                mensagens.append(erro.replaceFirst("^cvc-[\\w.-]+: ", "").replaceAll("[{}\"]", "")).append("\n");
            }
        }
        return List.of("0", "Inválido", mensagens.toString().trim());
    }

    /** Signs the element with the Id; the signature is the last child of its parent. Null on failure, with getMsg(). */
    protected List<String> assinarArquivo(String caminho, String destino) {
        try {
            Document doc = ler(Files.readString(Path.of(caminho)));
            Element elemento = elementoComId(doc);
            KeyStore.PrivateKeyEntry certificado = certificado();
            XMLSignatureFactory fabrica = XMLSignatureFactory.getInstance("DOM");
            List<Transform> transformacoes = List.of(fabrica.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null),
                    fabrica.newTransform(CanonicalizationMethod.INCLUSIVE, (TransformParameterSpec) null));
            Reference referencia = fabrica.newReference("#" + elemento.getAttribute("Id"),
                    fabrica.newDigestMethod(DigestMethod.SHA1, null), transformacoes, null, null);
            SignedInfo info = fabrica.newSignedInfo(
                    fabrica.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
                    fabrica.newSignatureMethod(SignatureMethod.RSA_SHA1, null), List.of(referencia));
            KeyInfoFactory keyInfo = fabrica.getKeyInfoFactory();
            fabrica.newXMLSignature(info, keyInfo.newKeyInfo(List.of(keyInfo.newX509Data(List.of(certificado.getCertificate())))))
                    .sign(new DOMSignContext(certificado.getPrivateKey(), elemento.getParentNode()));
            String xml = serializar(doc);
            gravar(destino, xml);
            return List.of(destino, xml, valor(doc, "DigestValue"));
        } catch (Exception ex) {
            msg = "Certificado " + Servidores.getCertificado() + ": " + ex;
            return null;
        }
    }

    static KeyStore.PrivateKeyEntry certificado() throws Exception {
        if (!"A1".equals(Servidores.getTipoCertificado())) {
            throw new IllegalArgumentException("tipo de certificado não suportado: " + Servidores.getTipoCertificado());
        }
        KeyStore repositorio = KeyStore.getInstance("PKCS12");
        char[] senha = Servidores.getSenha().toCharArray();
        try (InputStream in = new FileInputStream(Servidores.getCertificado())) {
            repositorio.load(in, senha);
        }
        return (KeyStore.PrivateKeyEntry) repositorio.getEntry(repositorio.aliases().nextElement(), new KeyStore.PasswordProtection(senha));
    }

    static boolean assinaturaValida(Document doc) {
        try {
            elementoComId(doc);
            DOMValidateContext contexto = new DOMValidateContext(certificado().getCertificate().getPublicKey(),
                    doc.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature").item(0));
            contexto.setProperty("org.jcp.xml.dsig.secureValidation", Boolean.FALSE);
            return XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(contexto).validate(contexto);
        } catch (Exception ex) {
            return false;
        }
    }

    static Element elementoComId(Document doc) throws Exception {
        Element elemento = (Element) XPathFactory.newInstance().newXPath().evaluate("//*[@Id]", doc, XPathConstants.NODE);
        elemento.setIdAttribute("Id", true);
        return elemento;
    }

    static Document ler(String xml) throws Exception {
        DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
        fabrica.setNamespaceAware(true);
        return fabrica.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    static String serializar(Document doc) throws Exception {
        Transformer transformador = TransformerFactory.newInstance().newTransformer();
        transformador.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter xml = new StringWriter();
        transformador.transform(new DOMSource(doc), new StreamResult(xml));
        return xml.toString();
    }

    static String valor(Document doc, String nome) {
        return doc.getElementsByTagNameNS("*", nome).item(0).getTextContent();
    }

    static void gravar(String caminho, String xml) throws Exception {
        Files.createDirectories(Path.of(caminho).getParent());
        Files.writeString(Path.of(caminho), xml);
    }

    static String agora() {
        return ZonedDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"));
    }

    static String tags(String... nomesValores) {
        StringBuilder xml = new StringBuilder();
        for (int i = 0; i < nomesValores.length; i += 2) {
            xml.append('<').append(nomesValores[i]).append('>');
            xml.append(String.valueOf(nomesValores[i + 1]).replace("&", "&amp;").replace("<", "&lt;"));
            xml.append("</").append(nomesValores[i]).append('>');
        }
        return xml.toString();
    }
}
